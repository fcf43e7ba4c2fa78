/*
 * An empty public class that declares no fields, methods or constructors.
 */
package com.lorvevex.android.controllers.fragments.viewpagerfragments;

public class CustomPrefs {
}
