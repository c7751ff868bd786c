package de.pelreza.model.megagrid
