/*
 * Marker interface that only inherits everything from PortfolioInfoController.
 */
package de.pelreza.fragment.portfolio

interface PortfolioController : PortfolioInfoController
