/*
 * Exposes transformer publisher ratings, which have no identifier and are told apart by their
 * integer value. A static array caches the domain's ratings. getPublisherRatings always reads them
 * fresh from the domain properties and offers them to the cache, while fetchPublisherRating fills
 * the cache on first use and searches it by value. Each instance copies value, icon and
 * description into its PublisherRatingInfo through updateInfo.
 */
package com.prilenor.one.services.publisher.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.PublisherRating;
import com.prilenor.one.services.publisher.info.PublisherRatingInfo;
import com.garsaza.transformer.MiniContainer;

public class PublisherRatingImpl extends PortalEntityImpl implements PublisherRating {

	/**
	 * Shared by all instances and starts empty, so the first lookup loads it.
	 */
	private static com.garsaza.transformer.PublisherRating[] s_ratings = new com.garsaza.transformer.PublisherRating[0];

	private static void setPublisherRatings(com.garsaza.transformer.PublisherRating[] ratings) throws BaseException	{
		// the cache is only replaced when the number of ratings changes
		if ( ratings.length != s_ratings.length )
			s_ratings = ratings;
	}

	public static PublisherRating[] getPublisherRatings(CommandDispatcher dispatcher) throws BaseException {
		com.garsaza.transformer.PublisherRating[] ratings =PortalPropertiesImpl.fetchDomainProperties(dispatcher).getPublisherRatings().getAllPublisherRatings();
		PublisherRatingImpl []tp = new PublisherRatingImpl[ratings.length];

		setPublisherRatings(ratings);

		// just populate an array.
		for (int i = 0; i < tp.length; i++) {
			// Each wrapper runs updateInfo with FULL advice, so its info is filled at
			// construction.
			tp[i] = new PublisherRatingImpl(dispatcher, ratings[i]);
		}

		return tp;
	}

	// looks up a rating by its value.
	public static PublisherRating getPublisherRating(CommandDispatcher dispatcher, int value) throws BaseException {
		com.garsaza.transformer.PublisherRating rating = fetchPublisherRating(dispatcher, value);
		return new PublisherRatingImpl(dispatcher, rating);
	}

	// from transformer.
	public PublisherRatingImpl(CommandDispatcher dispatcher, com.garsaza.transformer.PublisherRating pr)  throws BaseException	{
		// no such thing as identifier for publisherRating.
	    super(dispatcher, pr, new PublisherRatingInfo(PublisherConst.NULL_UUID, pr.getName()));
        updateInfo(PrefetchAdvice.FULL);
	}

	// from public constructor
	public PublisherRatingImpl(CommandDispatcher dispatcher, PublisherRatingInfo pri) throws BaseException 	{
		// Resolves the rating from the info's value and keeps the given info without refreshing
		// it.
		super(dispatcher, fetchPublisherRating(dispatcher, pri.getValue()), pri);
	}

    public PublisherRatingImpl(CommandDispatcher dispatcher, com.garsaza.transformer.PublisherRating pr, PublisherRatingInfo pri) throws BaseException	{
        super(dispatcher, pr, pri);
    }

	static com.garsaza.transformer.PublisherRating fetchPublisherRating(CommandDispatcher dispatcher, int value) throws BaseException {
		if (s_ratings.length == 0)
			getPublisherRatings(dispatcher);
		// A linear search by value where the first match wins. If the domain has no ratings, the
		// cache stays empty, each call fetches again, and the lookup ends with "invalid value".
		for (int i = 0; i < s_ratings.length; i++) {
			if (s_ratings[i].getValue() == value)
				return s_ratings[i];
		}

		throw new BaseException("invalid value: " + value);
	}

    void updateInfo(PrefetchAdvice pa) throws BaseException {
        super.updateInfo(pa);
	PublisherRatingInfo pri = (PublisherRatingInfo)getInfo();
        pri.setValue(getValue());
        pri.setIcon(getIcon());
	pri.setDescription(getDescription());
    }
    
	public com.garsaza.transformer.PublisherRating getPublisherRating() {
		return (com.garsaza.transformer.PublisherRating)getTransferable();
	}

	public int getValue() {
		return getPublisherRating().getValue();
	}

	public Uuid getIcon() throws BaseException {
		MiniContainer mtp =  getPublisherRating().getIcon();
		// The icon container's identifier is converted to a Uuid through its string form, and a
		// rating without an icon reports the null UUID.
		return (mtp != null) ? new Uuid( mtp.getIdentifier().toString() ) : PublisherConst.NULL_UUID;
	}

	public void setIcon(Uuid uuid) throws BaseException {
		// The Uuid is resolved to a mini container by the dispatcher before it is set as the icon.
		getPublisherRating().setIcon(m_dispatcher.getMiniContainer(uuid));
	}
}
