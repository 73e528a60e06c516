// Stand-in for YYEVA's animation config (EvaAnimConfig), imported by the code under its obfuscated name
// n1.a_2. The code only names the type (a parameter of q1.a_2.onVideoRender); the stand-in view passes none.
package n1;

public class a_2 {
}
