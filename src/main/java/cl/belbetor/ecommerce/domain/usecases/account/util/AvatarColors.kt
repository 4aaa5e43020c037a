package cl.belbetor.ecommerce.domain.usecases.account.util

/** The colours (ARGB) from which a profile's avatar colour is drawn. */
val avatarRawColors = listOf(0xFF2E7D32, 0xFF1565C0, 0xFFC62828, 0xFF6A1B9A, 0xFFEF6C00)
