/*
 * Holds search criteria as a publisher entity with no server object; every getter and setter
 * forwards to a SearchDescriptorInfo held by the superclass. The criteria cover category and
 * recursion, object types, owner, keywords with a match-all flag, date range, state filters and
 * several result-shaping flags. Callers fill the descriptor through its setters and read it back
 * through getInfo or the getters; no method here sends a command through the dispatcher.
 */
package com.prilenor.one.services.publisher.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.SearchDescriptor;
import com.prilenor.one.services.publisher.info.SearchDescriptorInfo;

import java.util.Date;

public class SearchDescriptorImpl
  extends PortalEntityImpl
  implements SearchDescriptor {

  public SearchDescriptorImpl(CommandDispatcher dispatcher)
    throws BaseException {
    // Starts from a new SearchDescriptorInfo, so every criterion holds that class's defaults until
    // set.
    this(dispatcher, new SearchDescriptorInfo());
  }

  public SearchDescriptorImpl(CommandDispatcher dispatcher,
			      SearchDescriptorInfo sdi)
    throws BaseException {
    // Calls the superclass form that takes only an info, with no transferable.
    super(dispatcher, sdi);
  }

  /**
   * Category and recursion are set in one call on the info; setRecursive changes recursion alone.
   */
  public void setCategory(Uuid category, boolean recursive) {
    ((SearchDescriptorInfo)getInfo()).setCategory(category, recursive);
  }

  public Uuid getCategory() { return ((SearchDescriptorInfo)getInfo()).getCategory(); }

  public boolean getRecursive() { return ((SearchDescriptorInfo)getInfo()).getRecursive(); }
  public void setRecursive(boolean recursive) {
    ((SearchDescriptorInfo)getInfo()).setRecursive(recursive);
  }

  public Uuid[] getObjectTypes() { return ((SearchDescriptorInfo)getInfo()).getObjectTypes(); }
  /**
   * The three setters declared with BaseException pass on whatever the info's setter throws.
   */
  public void setObjectTypes(Uuid[] objectTypes)
    throws BaseException { ((SearchDescriptorInfo)getInfo()).setObjectTypes(objectTypes); }

  public Uuid getOwner() { return ((SearchDescriptorInfo)getInfo()).getOwner(); }
  public void setOwner(Uuid owner)
    throws BaseException { ((SearchDescriptorInfo)getInfo()).setOwner(owner); }

  public String[] getKeywords() { return ((SearchDescriptorInfo)getInfo()).getKeywords(); }
  public boolean getMatchAll() { return ((SearchDescriptorInfo)getInfo()).getMatchAll(); }
  /**
   * Keywords and the match-all flag are set in one call, so changing one means passing the other
   * again.
   */
  public void setKeywords(String[] keywords, boolean matchAll)
    throws BaseException { ((SearchDescriptorInfo)getInfo()).setKeywords(keywords, matchAll); }

  /**
   * Browsable, expired and deleted are boxed Booleans, so null can be stored and returned; a
   * caller that unboxes a null gets a NullPointerException.
   */
  public Boolean getBrowsable() { return ((SearchDescriptorInfo)getInfo()).getBrowsable(); }
  public void setBrowsable(Boolean browsable) {
    ((SearchDescriptorInfo)getInfo()).setBrowsable(browsable);
  }

  public Boolean getExpired() { return ((SearchDescriptorInfo)getInfo()).getExpired(); }
  public void setExpired(Boolean expired) {
    ((SearchDescriptorInfo)getInfo()).setExpired(expired);
  }

  /**
   * The start and end dates are separate setters, each holding one end of the date range.
   */
  public Date getStartDate() { return ((SearchDescriptorInfo)getInfo()).getStartDate(); }
  public void setStartDate(Date startDate) {
    ((SearchDescriptorInfo)getInfo()).setStartDate(startDate);
  }

  public Date getEndDate() { return ((SearchDescriptorInfo)getInfo()).getEndDate(); }
  public void setEndDate(Date endDate) { ((SearchDescriptorInfo)getInfo()).setEndDate(endDate); }

  /**
   * The prefetch advice is kept with the criteria rather than passed per call.
   */
  public PrefetchAdvice getPrefetchAdvice() { return ((SearchDescriptorInfo)getInfo()).getPrefetchAdvice(); }
  public void setPrefetchAdvice(PrefetchAdvice prefetchAdvice) {
    ((SearchDescriptorInfo)getInfo()).setPrefetchAdvice(prefetchAdvice);
  }

  public Boolean getDeleted() { return ((SearchDescriptorInfo)getInfo()).getDeleted(); }
  public void setDeleted(Boolean deleted) { ((SearchDescriptorInfo)getInfo()).setDeleted(deleted); }

  /**
   * Unlike the flag pairs below, this criterion is an int.
   */
  public int getResolveCollections() {
    return ((SearchDescriptorInfo)getInfo()).getResolveCollections();
  }
  public void setResolveCollections(int resolveCollections) {
    ((SearchDescriptorInfo)getInfo()).setResolveCollections(resolveCollections);
  }

  /**
   * The remaining boolean pairs each read and write one flag on the same info object.
   */
  public boolean getCaseSensitive() { return ((SearchDescriptorInfo)getInfo()).getCaseSensitive(); }
  public void setCaseSensitive(boolean caseSensitive) {
    ((SearchDescriptorInfo)getInfo()).setCaseSensitive(caseSensitive);
  }

  public boolean getGeneratedBy() { return ((SearchDescriptorInfo)getInfo()).getGeneratedBy(); }
  public void setGeneratedBy(boolean generatedBy) {
    ((SearchDescriptorInfo)getInfo()).setGeneratedBy(generatedBy);
  }

  public boolean getGroupJobAndOutput() {
    return ((SearchDescriptorInfo)getInfo()).getGroupJobAndOutput();
  }
  public void setGroupJobAndOutput(boolean groupJobAndOutput) {
    ((SearchDescriptorInfo)getInfo()).setGroupJobAndOutput(groupJobAndOutput);
  }

  public boolean getLookForSubtypes() {
    return ((SearchDescriptorInfo)getInfo()).getLookForSubtypes();
  }
  public void setLookForSubtypes(boolean lookForSubtypes) {
    ((SearchDescriptorInfo)getInfo()).setLookForSubtypes(lookForSubtypes);
  }

  public boolean getRequiredFiles() { return ((SearchDescriptorInfo)getInfo()).getRequiredFiles(); }
  public void setRequiredFiles(boolean requiredFiles) {
    ((SearchDescriptorInfo)getInfo()).setRequiredFiles(requiredFiles);
  }

  public boolean getResolveLinks() { return ((SearchDescriptorInfo)getInfo()).getResolveLinks(); }
  public void setResolveLinks(boolean resolveLinks) {
    ((SearchDescriptorInfo)getInfo()).setResolveLinks(resolveLinks);
  }

  public boolean getReturnChannels() { return ((SearchDescriptorInfo)getInfo()).getReturnChannels(); }
  public void setReturnChannels(boolean returnChannels) {
    ((SearchDescriptorInfo)getInfo()).setReturnChannels(returnChannels);
  }
  
  /**
   * Both SPF output flags are stored on the info like the other flags.
   */
  public boolean getSPFOutputHTML() { return ((SearchDescriptorInfo)getInfo()).getSPFOutputHTML(); }
  public void setSPFOutputHTML(boolean SPFOutputHTML) {
    ((SearchDescriptorInfo)getInfo()).setSPFOutputHTML(SPFOutputHTML);
  }

  public boolean getSPFOutputOptions() {
    return ((SearchDescriptorInfo)getInfo()).getSPFOutputOptions();
  }
  public void setSPFOutputOptions(boolean SPFOutputOptions) {
    ((SearchDescriptorInfo)getInfo()).setSPFOutputOptions(SPFOutputOptions);
  }

  public boolean getUserAttributes() {
    return ((SearchDescriptorInfo)getInfo()).getUserAttributes();
  }
  public void setUserAttributes(boolean userAttributes) {
    ((SearchDescriptorInfo)getInfo()).setUserAttributes(userAttributes);
  }
}
