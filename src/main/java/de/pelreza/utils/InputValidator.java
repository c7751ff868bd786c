package de.pelreza.utils;

/**
 * Simple validator helper class to deal with common input validations
 */
public class InputValidator {

  /**
   * Verifies that a given input is within the given limits
   * @param val
   * @param lower lower limit or null if no lower limit is set
   * @param upper upper limit or null if no upper limit is set
   * @return 0 for okay, 1 for exceeded upper limit, 2 for exceeded lower limit
   */
  public static int validateLimits(Double val, Double lower, Double upper){
    // The lower limit is checked first, so a value below it reports 2 even if limits overlap.
    // Values equal to a limit pass. val must be non-null whenever a limit is set.
    if(lower != null && lower - val > 0){
      return 2;
    }else if (upper != null && upper-val < 0){
      return 1;
    }else{
      return 0;
    }
  }
}
