/*
 * Empty model class; getBeaconRegions in the brand lists this type.
 */
package com.ce.android.base.app.model;

public class Beacon {
}
