package com.brinera.changemgmt.rhino.scriptrunner.engine.security;

import com.brinera.changemgmt.rhino.scriptrunner.engine.security.policy.InvalidFormatException;
import com.brinera.changemgmt.rhino.scriptrunner.engine.security.policy.ScriptPolicyParser;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.security.AccessControlContext;
import java.security.CodeSigner;
import java.security.CodeSource;
import java.security.Permissions;
import java.security.PrivilegedAction;
import java.security.ProtectionDomain;

import javax.security.auth.Subject;

/**
 * ProtectionWrapper
 *
 * This wrapper can help to execute a PrivilegedAction within a specific
 * protection domain, and will use the AccessControlContext object
 * to help enforce these security permissions.
 *
 */

public class ProtectionWrapper {

  private AccessControlContext context;
  private PrivilegedAction action;
  private javax.security.auth.Subject subject = new javax.security.auth.Subject();
  private static final CodeSigner[] codeSigners = null;


  /**
   * A ProtectionWrapper constructor that accepts a String instance as it's
   * policyType.
   *
   * @param action PrivilegedAction the action
   * @param policyType String represents the type of policy which
   * will be identified by the ScriptPolicyParser.
   * @throws InvalidFormatException
   * @throws FileNotFoundException
   * @throws IOException
   * @throws ClassNotFoundException
   */
  public ProtectionWrapper(PrivilegedAction action, String policyType) throws
      InvalidFormatException, FileNotFoundException, IOException, ClassNotFoundException {
    // ScriptPolicyParser turns policyType into a Permissions set, and a parse failure surfaces as
    // one of the declared exceptions.
    this(action,ScriptPolicyParser.parse(policyType));
  }

  /**
   * A ProtectionWrapper constructor that accepts a Permissions instance as it's
   * policyType.
   *
   * @param action PrivilegedAction the action
   * @param policyPermissions Permissions represents a Permissions instance associated
   *        with a policy type.
   */
  public ProtectionWrapper(PrivilegedAction action, Permissions policyPermissions){
    // The code source comes from the action's own class, so the single domain below grants
    // policyPermissions to that code location.
    URL url = action.getClass().getResource(action.getClass().getName());
    CodeSource codeSource = new CodeSource(url,codeSigners);
    ProtectionDomain[] domainArray = new ProtectionDomain[] {
      new ProtectionDomain(codeSource,policyPermissions)
    };
    // A context holding only this domain limits what run() may do to policyPermissions.
    this.context = new AccessControlContext(domainArray);
    this.action=action;
  }

  /**
   * Execute the PrivilegedAction specified in the ProtectionWrapper constructor.
   * @return Object the result of PrivilegedAction.run()
   */
  public Object execAction(){
    // doAsPrivileged ignores the caller's access context and checks against this.context instead.
    // The empty Subject adds no principals, and the result of run() is returned.
    return Subject.doAsPrivileged(this.subject,this.action,this.context);
  }

}
