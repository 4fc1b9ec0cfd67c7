# Writes the R class of one library package: the symbols its AAR's R.txt names, with the ids that
# aapt gave them in the app's resource table (the first file, aapt's R.txt).
# usage: awk -v pkg=PACKAGE -f rclass.awk target/R.txt LIBRARY/R.txt > R.java
FNR == NR { full[$2 " " $3] = $0; next }
{
  key = $2 " " $3
  if (!(key in full) || (key in seen)) next
  seen[key] = 1
  n = split(full[key], f, " ")
  value = f[4]
  for (i = 5; i <= n; i++) value = value " " f[i]
  if (!(f[2] in body)) types[++count] = f[2]
  body[f[2]] = body[f[2]] "    public static " f[1] " " f[3] " = " value ";\n"
}
END {
  print "package " pkg ";\n\npublic final class R {"
  for (i = 1; i <= count; i++) printf "  public static final class %s {\n%s  }\n", types[i], body[types[i]]
  print "}"
}
