package de.pelreza.activity.trends
