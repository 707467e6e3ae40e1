package com.garsaza.transformer;

/**
 * This interface serves as a repository for important Product definitions.
 */
public interface ProductDef
{
   // The identifier of the Brio Query product.
   public static final Identifier BRIO_QUERY_PRODUCT = new Identifier("0ad50155-0000-0478-000000ed3f75f847");
}
