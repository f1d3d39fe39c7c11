package com.km.ui.util;

/**
 * Same conversions as {@link DensityUtil}, under the name some callers use.
 */
public class DensityUtils extends DensityUtil {
}
