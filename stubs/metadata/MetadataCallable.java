// Stand-in for the measurement SDK's app metadata source.
package metadata;

import java.util.concurrent.Callable;

public interface MetadataCallable extends Callable<Object> {}
