package de.pelreza.model.card
