/*
 * Stand-in for the billing library's purchase screen; with no products it is never started.
 */
package com.android.billingclient.api;

import android.app.Activity;

public class ProxyBillingActivity extends Activity {
}
