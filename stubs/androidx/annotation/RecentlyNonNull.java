// Stand-in for the GMS build-time annotation RecentlyNonNull, which no served jar holds.
package androidx.annotation;

public @interface RecentlyNonNull {}
