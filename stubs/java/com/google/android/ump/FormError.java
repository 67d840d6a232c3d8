// Stands in for Google UMP's FormError: why a consent form or update failed (none fails here).
package com.google.android.ump;

public class FormError {
}
