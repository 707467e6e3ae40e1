package com.prilenor.one.services.publisher;

/**
 * Model interface for external links
 */
public interface ExternalLinkModel extends ExternalLink, PublisherModel {}
