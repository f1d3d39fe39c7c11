/*
 * Checked exception that only passes its message to Exception's constructor.
 */
package com.km.emonitor;

public class EMonitor$$Exception100107 extends Exception {
	public EMonitor$$Exception100107(String message) {
		super(message);
	}
}
