/*
 * Marks night-mode observers that belong to ad views; it adds no methods of its own.
 */
package com.dalsavel.reader.ad.newad.ui.base;

import com.dalsavel.reader.setting.model.AppNightModeObserver;

public interface AdNightModeListener extends AppNightModeObserver {
}
