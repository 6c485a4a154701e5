package C2

// Stand-in for a library-internal callback (its obfuscated name is kept): one input, one result.
interface l_2 {
    fun a(input: Any?): Any?
}
