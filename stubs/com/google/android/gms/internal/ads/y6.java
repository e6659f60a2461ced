// Stand-in for a Google Mobile Ads marker annotation on its parcel classes.
package com.google.android.gms.internal.ads;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface y6 {
}
