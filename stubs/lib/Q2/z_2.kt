package Q2

// Stand-in for a library-internal marker interface (its obfuscated name is kept).
interface z_2
