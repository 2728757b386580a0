// Stand-in for the Mobile Ads native ad image (not served).
package nativead;

public class AdChoicesInfo {}
