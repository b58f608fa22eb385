// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (o4.b_2).
package o4;

public interface b_2 {
    void a();
}
