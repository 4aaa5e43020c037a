package cl.belbetor.ecommerce.ui.turns.state

/** The customer's turn at a pharmacy. Turns are not part of this app, so it stays empty. */
class TurnUiState
