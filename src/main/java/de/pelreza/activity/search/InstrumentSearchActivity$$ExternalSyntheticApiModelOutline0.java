package de.pelreza.activity.search;
