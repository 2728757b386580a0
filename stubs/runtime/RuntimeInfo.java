// Stand-in for the Mobile Ads SDK's runtime info (not served) that SwitchingProvider hands on.
package runtime;

public final class RuntimeInfo {}
