/*
 * Plays a staged cake reveal on the purchase screen and, during a free period, shows the
 * free-period cake text. Nine cake image views are zipped with a 150 ms interval, whose first tick
 * comes after 150 ms, and the stream is then shifted by 500 ms. So the first part arrives at 650
 * ms and the ninth at 1850 ms. Each part is passed to animateCakePart on the main thread, which
 * chooses an animation by which view it is.
 */
package de.pelreza.fragment.stockreport.purchase

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.github.florent37.viewanimator.ViewAnimator

import de.pelreza.R
import de.pelreza.fragment.AbstractFragment
import de.pelreza.utils.stockreport.StockreportFreePeriodUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class StockreportPurchaseCakeFragment : AbstractFragment(R.layout.fragment_stockreport_purchase_cake) {

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // In a free period the text view is made visible and given the cake text; otherwise it
        // keeps its layout state.
        if (StockreportFreePeriodUtils.isInFreePeriod()) {
            val freeTextView = requireView().findViewById<TextView>(R.id.free_period_text)
            freeTextView.visibility = View.VISIBLE
            val freePeriodTextView = requireView().findViewById<TextView>(R.id.free_period_text)
            freePeriodTextView.text = StockreportFreePeriodUtils.getFreeCakeText()
        }

        // The argument order is the reveal order: cake_1 comes first and cake_9 last.
        val observable: Observable<View> = Observable.just(
                requireView().findViewById<ImageView>(R.id.cake_1),
                requireView().findViewById<ImageView>(R.id.cake_2),
                requireView().findViewById<ImageView>(R.id.cake_3),
                requireView().findViewById<ImageView>(R.id.cake_4),
                requireView().findViewById<ImageView>(R.id.cake_5),
                requireView().findViewById<ImageView>(R.id.cake_6),
                requireView().findViewById<ImageView>(R.id.cake_7),
                requireView().findViewById<ImageView>(R.id.cake_8),
                requireView().findViewById<ImageView>(R.id.cake_9)
        )

        // Emit one cake part every 150 ms so the parts appear one after another
        observable
                .zipWith(
                        Observable.interval(150, TimeUnit.MILLISECONDS),
                        BiFunction<View, Long, View> { t1, _ -> t1 }
                )
                .delay(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { v ->
                    animateCakePart(v)
                }
    }

    private fun animateCakePart(view: View) {
        // Each branch looks its view up again and matches by equals, which for views is identity.
        // So cake_8 and cake_9 get their own animations and the seven other parts fall to else.
        when (view) {
            requireView().findViewById<ImageView>(R.id.cake_8) -> {
                // Shown on start, it pops to 1.6 times size, shrinks to 0.8 and settles at 1.0, in
                // three 200 ms steps, 600 ms in all.
                ViewAnimator
                        .animate(view)
                        .onStart { view.visibility = View.VISIBLE }
                        .fadeIn()
                        .scale(1.6f)
                        .duration(200)
                        .thenAnimate(view)
                        .scale(0.8f)
                        .duration(200)
                        .thenAnimate(view)
                        .scale(1.0f)
                        .duration(200)
                        .start()
            }
            requireView().findViewById<ImageView>(R.id.cake_9) -> {
                // The four-times scale is set before the animation, so the part is already
                // enlarged when it turns visible after the 500 ms start delay. Over 300 ms it then
                // shrinks to 1.0 while sliding in from 1.4 widths left and 1.4 heights up, using
                // its size at call time.
                view.scaleX = 4.0f
                view.scaleY = 4.0f
                ViewAnimator
                        .animate(view)
                        .startDelay(500)
                        .onStart { view.visibility = View.VISIBLE }
                        .fadeIn()
                        .scale(1.0f)
                        .translationX(-(view.width * 1.4f), 0.0f)
                        .translationY(-(view.height * 1.4f), 0.0f)
                        .duration(300)
                        .start()
            }
            else -> {
                // The remaining parts get the library's newsPaper effect together with a fade-in
                // over 200 ms.
                ViewAnimator
                        .animate(view)
                        .onStart { view.visibility = View.VISIBLE }
                        .newsPaper()
                        .fadeIn()
                        .duration(200)
                        .start()
            }
        }
    }
}
