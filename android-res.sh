#!/usr/bin/env bash
# Run by Maven (generate-sources) after maven-dependency-plugin wrote target/aars.txt (every AAR, POM order)
# and copied the framework resources (android-all 14) to target/android-all.jar.
#  1. unzips each AAR into target/aar/NAME, and its classes.jar (+ libs/*.jar) into target/classes, so the
#     library classes are on the compile and test class paths;
#  2. rewrites the few aapt2-only constructs in the AARs' res/ that Debian's aapt (v1) rejects;
#  3. runs aapt on the app's res + every AAR's res (app first, then libraries in POM order: first one wins):
#     target/resources.ap_ (for Robolectric) and target/R.txt (every final id);
#  4. writes R.java for the app (all ids) and for every library package (the ids its R.txt lists).
set -euo pipefail
cd "$(dirname "$0")"
T=target; GEN=$T/generated-sources/r
# 0. the sources that compile: src/main/java less the files listed in excluded-sources.txt (one path a line,
#    relative to src/main/java; the list only shrinks as files are brought into the build)
rm -rf "$T/main-src"; mkdir -p "$T/main-src"
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' |
  grep -vxF -f <(grep -v '^#' ../../../excluded-sources.txt | sed '/^$/d') | tar -cf - -T - | tar -xf - -C "../../../$T/main-src")
# Option A: link against Debian's framework-res.apk (API 29) plus a tiny "android" package, built here, that
# adds the API 30+ framework resources the AARs use (android:lStar, @android:color/system_*) with their real
# ids, read by javap from the android-all 15 jar (the provided dependency; its path is in target/cp.txt).
ANDROID_ALL=$(tr ':' '\n' < "$T/cp.txt" | grep '/android-all-')
mkdir -p "$T/fwx/res/values"
echo '<manifest package="android"/>' > "$T/fwx/AndroidManifest.xml"
{ echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/>'
  javap -cp "$ANDROID_ALL" -constants 'android.R$color' | sed -n 's/.* int \(system_[a-z0-9_]*\) = \([0-9]*\);/\1 \2/p' |
    while read -r n id; do printf '<color name="%s">#000</color><public type="color" name="%s" id="0x%08x"/>\n' "$n" "$n" "$id"; done
  echo '</resources>'; } > "$T/fwx/res/values/values.xml"
aapt package -f -x -M "$T/fwx/AndroidManifest.xml" -S "$T/fwx/res" -F "$T/fwx.apk"

fix_res() {   # $1 = an AAR's res dir
  local macros
  macros=$(cat "$1"/values*/*.xml 2>/dev/null | perl -ne 'print "$1\t$2\n" while /<macro name="([^"]+)">([^<]*)<\/macro>/g' || true)
  find "$1" -name '*.xml' -print0 | MACROS="$macros" xargs -0 -r perl -pi -e '
    BEGIN { %m = map { split /\t/ } split /\n/, $ENV{MACROS} }
    s{\@macro/(\w+)}{$m{$1} // "\@macro/$1"}ge;                   # inline <macro> references...
    s{^\s*<macro name=.*</macro>\s*$}{};                             # ...and drop the definitions
    s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;        # <id/> shorthand
    s{<attr format="[^"]*" name="(android:[^"]+)"}{<attr name="$1"}g; # framework attrs re-declared with a format
    s{="\@id/}{="\@+id/}g if $ARGV !~ m{/values};                    # @id/ used before its @+id/
    s{<dimen name="([^"]+)">([^<]*%)</dimen>}{<item name="$1" type="dimen">$2</item>}g;  # fraction dimens
  '
}

gen_r() {     # $1 = package, $2... = R.txt files of the AARs with that package (none: the app, all ids)
  local pkg=$1; shift
  mkdir -p "$GEN/${pkg//.//}"
  awk -v pkg="$pkg" -v all="$T/R.txt" '
    FILENAME != all { want[$2 " " $3] = 1; lib = 1; next }
    lib && !(($2 " " $3) in want) { next }
    { if (!($2 in body)) order[++n] = $2
      v = $4; for (i = 5; i <= NF; i++) v = v " " $i
      body[$2] = body[$2] "    public static final " $1 " " $3 " = " v ";\n" }
    END { printf "package %s;\n\npublic final class R {\n", pkg
          for (i = 1; i <= n; i++) printf "  public static final class %s {\n%s  }\n", order[i], body[order[i]]
          print "}" }' "$@" "$T/R.txt" > "$GEN/${pkg//.//}/R.java"
}

rm -rf "$T/aar" "$GEN"; mkdir -p "$T/aar" "$T/classes" "$GEN"
res=(); declare -A rtxt=()
IFS=: read -r -a aars < "$T/aars.txt" || true
for f in "${aars[@]}"; do
  d=$T/aar/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then fix_res "$d/res"; res+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    rtxt[$pkg]="${rtxt[$pkg]:-} $d/R.txt"
  fi
done
rm -rf "$T/classes/META-INF/MANIFEST.MF" "$T/classes/META-INF/versions" "$T/classes/module-info.class"

mkdir -p "$T/aapt-java"
aapt package -f --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk -I "$T/fwx.apk" \
  -J "$T/aapt-java" --output-text-symbols "$T" -F "$T/resources.ap_"
gen_r "$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)"
for pkg in "${!rtxt[@]}"; do gen_r "$pkg" ${rtxt[$pkg]}; done
