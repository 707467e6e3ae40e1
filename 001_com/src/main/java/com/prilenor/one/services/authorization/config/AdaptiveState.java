/*
 * Gives adaptive state type ids stable names by aliasing values from AdaptiveStateTypeConst, so
 * this interface holds references rather than literals of its own.
 */
package com.prilenor.one.services.authorization.config;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.AdaptiveStateTypeConst;

/**
 * <p>
 * Standard ids of Adaptive State types
 * </p>
 *
 */
public interface AdaptiveState {

  /**
   * Interface fields are implicitly public static final.
   */
  Uuid VIEW = AdaptiveStateTypeConst.M_VIEW_BQY;

  Uuid VIEW_PROCESS = AdaptiveStateTypeConst.M_VIEW_PROCESS_BQY;

  Uuid ANALYZE = AdaptiveStateTypeConst.M_ANALYZE_BQY;

  Uuid ANALYZE_PROCESS = AdaptiveStateTypeConst.M_ANALYZE_PROCESS_BQY;

  Uuid QUERY_ANALYZE = AdaptiveStateTypeConst.M_QUERY_ANALYZE_BQY;

  Uuid DATAMODEL_ANALYZE = AdaptiveStateTypeConst.M_DATAMODEL_ANALYZE_BQY;
}
