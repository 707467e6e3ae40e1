package com.brinera.changemgmt.rhino.scriptrunner.engine.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.brinera.changemgmt.rhino.scriptrunner.engine.security.policy.ScriptPolicyParser;
import com.brinera.changemgmt.rhino.scriptrunner.engine.security.thread.ExecutionThread;
import com.brinera.changemgmt.rhino.scriptrunner.engine.security.thread.Request;
import com.brinera.changemgmt.transformer.service.request.Parameter;
import com.brinera.changemgmt.util.service.ScriptEnvironmentServer;
import com.prilenor.one.mgmt.logging.Log;

import java.io.File;
import java.io.FilePermission;
import java.nio.file.Files;
import java.security.AccessControlException;
import java.security.Permission;
import java.security.Permissions;
import java.security.Policy;
import java.security.PrivilegedAction;
import java.security.ProtectionDomain;
import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.WrappedException;

/**
 * A script with a parameter runs in Rhino inside the sandbox that the script service's worker builds
 * (the shipped impact-manager.policy plus its work directory) through ProtectionWrapper, under a
 * security manager: it writes its parameter into the work directory and is refused a file outside.
 * The worker's own run (ScriptRunner) reads the script from the repository through the requester's
 * session first, which the refused licence stops (see TransformerServiceTest); this script uses no
 * repository and gets its parameter from the script environment of the service.
 */
public class ScriptSandboxTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void scriptWritesInItsWorkDirectoryAndIsRefusedOutside() throws Exception {
        File work = tmp.newFolder("work");
        File outside = tmp.newFile("outside.txt");

        // the permissions as WorkerThread makes them under a security manager
        Permissions permissions = ScriptPolicyParser.parse(new File("src/main/resources/config/impact-manager.policy"));
        permissions.add(new FilePermission(work.getPath() + File.separator + "-", "read, write, delete"));
        permissions.setReadOnly();

        HashMap params = new HashMap();
        params.put("folder", new Parameter("folder", Parameter.TYPE_TEXT, new String[] {"/Sales"}));
        final ScriptEnvironmentServer env = new ScriptEnvironmentServer(Log.getLog("impact_manager.script.rename_js"),
                params, 0, 0, null, work.getPath(), null, null, null, "rename-js");
        final String script = "var w = new java.io.FileWriter('" + new File(work, "renamed.txt").getPath() + "');"
                + " w.write(env.getParameterValue('folder')); w.close();"
                + " new java.io.FileReader('" + outside.getPath() + "');";
        PrivilegedAction run = new PrivilegedAction() {
            public Object run() {
                Context cx = Context.enter();
                try {
                    Scriptable scope = cx.initStandardObjects();
                    scope.put("env", scope, Context.javaToJS(env, scope));
                    return cx.evaluateString(scope, script, "rename.js", 1, null);
                } finally {
                    Context.exit();
                }
            }
        };

        // all code but the sandbox may do anything: the sandbox's domain has its own permissions only
        Policy policy = Policy.getPolicy();
        Policy.setPolicy(new Policy() {
            public boolean implies(ProtectionDomain domain, Permission permission) {
                return true;
            }
        });
        System.setSecurityManager(new SecurityManager());
        try {
            new ProtectionWrapper(run, permissions).execAction();
            fail("the script read a file outside its work directory");
        } catch (WrappedException e) {
            assertTrue(e.getWrappedException().toString(), e.getWrappedException() instanceof AccessControlException);
        } finally {
            System.setSecurityManager(null);
            Policy.setPolicy(policy);
            env.close();
        }
        assertEquals("/Sales", new String(Files.readAllBytes(new File(work, "renamed.txt").toPath()), "UTF-8"));
    }

    @Test(timeout = 10000)
    public void callerOfTheExecutionThreadGetsItsResultAfterAnEarlyWakeup() throws Exception {
        final ExecutionThread thread = new ExecutionThread();
        final Object[] result = new Object[1];
        Thread caller = new Thread() {
            public void run() {
                try {
                    result[0] = thread.executeRequest(new Request("abc", "length", ExecutionThread.EMPTY_PARAMS, ExecutionThread.EMPTY_PARAM_TYPES));
                } catch (Exception e) {
                    result[0] = e;
                }
            }
        };
        try {
            caller.start();
            while (caller.getState() != Thread.State.WAITING) {
                Thread.yield();
            }
            // a wakeup before the request ran, as a spurious one is
            synchronized (thread) {
                thread.notifyAll();
            }
            caller.join();
            assertEquals(Integer.valueOf(3), result[0]);
        } finally {
            thread.close();
        }
    }
}
