package de.pelreza.fragment.dossier.article

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import de.pelreza.model.Identifier

/**
 * Builds the [ArticleViewModel] of one article from its identifier and the optional CTF identifier
 * value.
 */
class ArticleViewModelFactory(
    private val identifier: Identifier,
    private val ctfIdentifierValue: String?
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ArticleViewModel(identifier, ctfIdentifierValue) as T
    }
}
