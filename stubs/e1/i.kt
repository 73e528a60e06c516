// Stand-in for the SVGA resource type of the Glide-SVGA plugin, imported by the code under its obfuscated
// name e1.i: an alias of e1.SVGAResource (Glide's annotation processor cannot name a class called i).
package e1

typealias i = SVGAResource
