package com.dalsavel.reader.ad.newad.ad.qm;

/**
 * QM广告工厂
 */

public class QMAdFactory {
}
