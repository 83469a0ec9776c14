// Stand-in for the app's content server, which can't be had: starts the server when the test run
// starts and stops it when the run ends. Surefire registers it (pom.xml, listener property), so
// `mvn test` starts and stops the server by itself; tests may still call ensureStarted(). Each run
// has its own server: when another run on this machine holds the port, this one takes a free port.
package stubserver;

import org.junit.runner.Description;
import org.junit.runner.Result;
import org.junit.runner.notification.RunListener;

@RunListener.ThreadSafe
public class ServerRunListener extends RunListener {

    @Override
    public void testRunStarted(Description description) {
        ContentServer.startForRun();
    }

    @Override
    public void testRunFinished(Result result) {
        ContentServer.stop();
    }
}
