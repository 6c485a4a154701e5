package I3

// Stand-in for a library-internal event (its obfuscated name is kept), encoded by H3.x_2.
open class e_2
