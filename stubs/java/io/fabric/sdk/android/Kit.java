// Stand-in for Fabric's Kit: not served by any registry; plain, lets the app's code run.
package io.fabric.sdk.android;

/**
 * A part that Fabric.with starts.
 */
public abstract class Kit {
}
