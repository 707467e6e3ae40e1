/*
 * Holds a command template string and its list of command tokens in an ICommandTemplate, and
 * converts between that structure and CommandToken objects. Token lists for new templates come
 * from a static cache. createICommandTemplate fills that cache from the transformer's token list
 * on its first call, and later calls only copy it. getTAPICommandStringTemplate builds a
 * transformer template from the text alone and does not pass on the stored tokens.
 */
package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.info.BusinessObjectInfo;
import com.prilenor.one.services.publisher.CommandStringTemplate;
import com.prilenor.one.services.publisher.CommandToken;
import com.prilenor.one.services.publisher.idl.ICommandTemplate;
import com.prilenor.one.services.publisher.idl.ICommandToken;
import com.prilenor.one.utils.PrintUtility;
import com.garsaza.transformer.Token;
import com.garsaza.transformer.TokenList;

public class CommandStringTemplateInfo 
       extends BusinessObjectInfo
       implements CommandStringTemplate {

  static private Log log = Log.getLog(CommandStringTemplateInfo.class);

  private ICommandTemplate m_template;
  
  public CommandStringTemplateInfo() throws BaseException {
    this(createICommandTemplate());
  }

  public CommandStringTemplateInfo(ICommandTemplate template) throws BaseException {
    // A null structure is replaced by a freshly created one, so m_template is non-null after
    // construction.
    m_template = template != null ? template : createICommandTemplate();
  }

  public CommandStringTemplateInfo(String template) throws BaseException {
    this(createICommandTemplate(template));
  }

  public ICommandTemplate getICommandTemplate() {
    return m_template;
  }

  public String getTemplate() throws BaseException {
    return getICommandTemplate().template;
  }

  public void setTemplate( String template) throws BaseException {
    // Null is stored as the empty string.
    getICommandTemplate().template = 
      template != null ? template : "";
  }

  public CommandToken[] getCommandTokens() throws BaseException {
    ICommandToken[] commandTokens = getICommandTemplate().tokens;
    // Wraps each stored token in a new CommandTokenInfo. The result really is a CommandTokenInfo
    // array, which print relies on when it casts it.
    CommandTokenInfo tokens[] = new CommandTokenInfo[commandTokens.length];
    for( int i = 0; i < commandTokens.length; ++ i) {
      tokens[i] = new CommandTokenInfo( commandTokens[i]);
    }
    return tokens;
  }

  public void setCommandTokens( CommandToken[] tokens) {
    // Null clears the tokens. Each element must be a CommandTokenInfo, because the cast fails for
    // any other CommandToken implementation.
    if( tokens == null) {
      tokens = new CommandTokenInfo[0];
    }
    ICommandToken[] itokens = new ICommandToken[tokens.length];
    for( int i = 0; i < tokens.length; ++ i) {
      itokens[i] = ((CommandTokenInfo)tokens[i]).getICommandToken();
    }
    getICommandTemplate().tokens = itokens;
  }

  public com.garsaza.transformer.CommandStringTemplate getTAPICommandStringTemplate()
         throws BaseException {
    return new com.garsaza.transformer.CommandStringTemplate( getTemplate());
  }

  public void print(StringBuffer sb, int indent) {

    try {
      PrintUtility.addLine(sb, indent, "template", getTemplate());

      CommandTokenInfo tokens[] = (CommandTokenInfo[])getCommandTokens();

      PrintUtility.addLine(sb, indent, 
                           "tokens: ", "" + tokens.length + " elements");

      for (int i = 0; i < tokens.length; ++i) {
        PrintUtility.addInfo(sb, indent, 
                             "[" + i + "]:",
                             tokens[i]);
      }

    } catch (BaseException be) {
      // Only BaseException is caught, so a runtime failure during printing reaches the caller.
      log.error( be);
    }

  }

  public static CommandStringTemplateInfo convert( ICommandTemplate template) throws BaseException {
    return  new CommandStringTemplateInfo( template);
  }

  public static ICommandTemplate createICommandTemplate() throws BaseException {
    return createICommandTemplate("");
  }
  
  public static ICommandTemplate createICommandTemplate(String template) throws BaseException {
    if( template == null) {
      template = "";
    }
    // Surrounding whitespace is removed before the text is parsed or stored.
    String tpl = template.trim();
    // The token list is read from the transformer only on the first call. Each template created
    // here then gets its own copy of those tokens, whatever its text.
    if( s_tokens == null) {
      // the transformer's token list is filled once a template has been parsed
      new com.garsaza.transformer.CommandStringTemplate(tpl);
      TokenList tokens = com.garsaza.transformer.CommandStringTemplate.getTokens();
      s_tokens = new ICommandToken[tokens.size()];
      for( int i = 0; i < s_tokens.length; ++ i) {
        Token token = tokens.elementAt(i);
        // Null names and descriptions from the transformer are stored as empty strings.
        s_tokens[i] = new ICommandToken( 
                            token.getName() != null ? token.getName() : "", 
                            token.getDescription() != null ? token.getDescription() : "", 
                            token.isHidden());
      }
    }
    return new ICommandTemplate( tpl, copyTokens());
  }

  /**
   * Gives each call new ICommandToken objects holding the cached fields, so no template shares an
   * instance with s_tokens. It must only run once s_tokens has been set.
   */
  private static ICommandToken[] copyTokens() {
    ICommandToken[] copy = new ICommandToken[s_tokens.length];
    for( int i = 0; i < copy.length; ++ i) {
      ICommandToken t = s_tokens[i];
      copy[i] = new ICommandToken( t.tokenName, t.tokenDescription, t.isHidden);
    }
    return copy;
  }
  
  /**
   * Filled once by createICommandTemplate and read by copyTokens; null means the token list has
   * not yet been loaded.
   */
  static private ICommandToken[] s_tokens = null;
}
