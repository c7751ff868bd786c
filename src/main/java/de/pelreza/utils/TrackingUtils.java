/*
 * Joins the product codes of all owned premium products with commas, e.g. "a,b"; with none owned
 * it returns an empty string.
 */
package de.pelreza.utils;

import de.pelreza.sqlite.model.LocalPremiumConfiguration;
import de.pelreza.utils.premium.PremiumHelper;

public class TrackingUtils {

  public static String getOwnedProducts(){
    boolean hadAny = false;
    StringBuilder sb = new StringBuilder();
    for(LocalPremiumConfiguration lpc : PremiumHelper.getOwnedProducts()){
      if(hadAny){
        sb.append(",");
      }else{
        hadAny = true;
      }
      sb.append(lpc.getProductCode());
    }
    return sb.toString();
  }
}
