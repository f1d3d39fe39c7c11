/*
 * Checked exception that only passes its message to Exception's constructor.
 */
package com.km.emonitor;

public class EMonitor$$Exception100106 extends Exception {
	public EMonitor$$Exception100106(String message) {
		super(message);
	}
}
