/*
 * Writes a LotteryGameRepository straight into MainActivity's field, so that field must stay
 * visible within this package.
 */
package de.pelreza.activity.main;

import de.pelreza.repository.game.LotteryGameRepository;

public final class MainActivity_MembersInjector {
  public static void injectLotteryGameRepository(MainActivity instance,
      LotteryGameRepository lotteryGameRepository) {
    instance.lotteryGameRepository = lotteryGameRepository;
  }
}
