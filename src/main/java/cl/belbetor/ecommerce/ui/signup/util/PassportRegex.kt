/*
 * Patterns for passport numbers, each meant for String.matches, so the whole input must match; the
 * leading and trailing .* let a flagged run sit anywhere.
 */
package cl.belbetor.ecommerce.ui.signup.util

object PassportRegex {
    /**
     * Accepts only 1 to 50 ASCII letters or digits, so empty input fails.
     */
    val maximumCharacters = """^([a-zA-Z0-9]{1,50})$""".toRegex()
    /**
     * The backreference needs the captured character plus six more copies, so seven identical
     * characters in a row, such as AAAAAAA, match.
     */
    val repeatedCharacters = """.*([a-zA-Z0-9])\1{6,}.*""".toRegex()
    // Runs of neighbouring letters in the alphabet
    val sequenceOfLetters = """.*(?=.*(?:[aA](?=[ZzBb])|[bB](?=[aAcC])|[cC](?=[BbDd])|[dD](?=[cCEe])|[eE](?=[dDFf])|[fF](?=[eEgG])|[gG](?=[FfhH])|[Hh](?=[GgIi])|[Ii](?=[HhJj])|[Jj](?=[IiKk])|[Kk](?=[JjLl])|[Ll](?=[KkMm])|[Mm](?=[LlNn])|[Nn](?=[MmOo])|[Oo](?=[NnpP])|[Pp](?=[OoqQ])|[Qq](?=[PprR])|[rR](?=[QqsS])|[Ss](?=[RrtT])|[Tt](?=[SsUu])|[Uu](?=[TtvV])|[Vv](?=[UuwW])|[Ww](?=[VvxX])|[Xx](?=[WwyY])|[Yy](?=[XxzZ])|[Zz](?=[Yy])){6,50}(?!$))\w+.*""".toRegex()
    // Runs of neighbouring digits
    val sequenceOfNumbers = """.*(?=.*(?:1(?=[02])|2(?=[13])|3(?=[24])|4(?=[35])|5(?=[46])|6(?=[57])|7(?=[68])|8(?=[79])|9(?=8)|0(?=1)){6,50}(?!$))\d+.*""".toRegex()

}
