package app.di

import androidx.compose.animation.AnimatedContentTransitionScope
import v.u0_2

/**
 * Returns u0_2.a for every transition; the scope argument is never read.
 */
class NavHostConfigurer : (AnimatedContentTransitionScope<*>) -> u0_2 { override fun invoke(p1: AnimatedContentTransitionScope<*>) = u0_2.a }
