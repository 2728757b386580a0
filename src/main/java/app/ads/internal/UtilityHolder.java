/*
 * Final class that declares no fields, methods or constructors.
 */
package app.ads.internal;

public final class UtilityHolder {}
