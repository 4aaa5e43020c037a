/*
 * Maps three document types to short string codes.
 */
package cl.belbetor.ecommerce.data.sources.signup.entities

enum class TypeDocument(val value: String){
    PASSPORT("PPN"),
    CITIZEN_CARD("CC"),
    FOREIGN_ID("CE");
    companion object{
        fun getValueFrom(name: String): String {
            // Matches on the exact constant name, so "PASSPORT" gives "PPN"; any other name falls
            // back to an empty string.
            return values().firstOrNull { it.name == name }?.value ?: ""
        }
    }
}
