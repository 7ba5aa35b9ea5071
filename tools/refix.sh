#!/bin/bash
# Recomputes excluded-sources.txt: a Maven-only fixpoint from everything included (the largest set that compiles),
# with the project classes cleaned each round. Run from the checkout: tools/refix.sh (needs rsync).
set -u
top=$(git rev-parse --show-toplevel) || exit 2
cd "$top"
W=target/refix
mvn -B -q -o clean generate-sources > /tmp/refix3_gen.log 2>&1 || { echo "generate-sources failed"; grep -E "ERROR|error" /tmp/refix3_gen.log | head; exit 1; }
mkdir -p $W; rm -rf $W/pristine; cp -r target/classes $W/pristine
printf '%s\n' 'androidx/fragment/R$id.java' 'com/google/android/gms/common/R$string.java' > excluded-sources.txt
for i in $(seq 1 30); do
  rsync -a --delete $W/pristine/ target/classes/
  mvn -B -o compile > $W/mvn.txt 2>&1
  if grep -q "BUILD SUCCESS" $W/mvn.txt; then echo "maven round $i: success"; break; fi
  bad=$( (grep -oP '^\[ERROR\] file://\K'"$top"'/target/included-src/[^:]+' $W/mvn.txt; grep -oP '^\[ERROR\] \K'"$top"'/target/included-src/[^:]+\.java' $W/mvn.txt) | sed "s#$top/target/included-src/##" | sort -u)
  n=$(echo -n "$bad" | grep -c .)
  echo "maven round $i: $n failing"
  if [ $n -eq 0 ]; then echo "build fails outside src/main/java:"; grep -E "ERROR|^e:" $W/mvn.txt | head -30; exit 1; fi
  echo "$bad" >> excluded-sources.txt
done
sort -u -o excluded-sources.txt excluded-sources.txt
echo "excluded: $(grep -c . excluded-sources.txt) of $(find src/main/java -type f | wc -l) files"
