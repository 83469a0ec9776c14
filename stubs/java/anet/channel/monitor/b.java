// Stand-in for Alibaba's network SDK class anet.channel.monitor.b (the network monitor, under the
// name the shipped SDK gives it), which no registry serves: a() gives the one monitor, d() starts
// it; there is nothing to monitor, so it starts nothing.
package anet.channel.monitor;

public class b {
    private static final b INSTANCE = new b();

    public static b a() {
        return INSTANCE;
    }

    public void d() {
    }
}
