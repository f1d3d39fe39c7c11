/*
 * Checked exception that only passes its message to Exception's constructor.
 */
package com.km.emonitor;

public class EMonitor$$Exception100103 extends Exception {
	public EMonitor$$Exception100103(String message) {
		super(message);
	}
}
