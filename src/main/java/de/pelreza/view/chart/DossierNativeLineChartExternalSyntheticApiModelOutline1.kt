package de.pelreza.view.chart
