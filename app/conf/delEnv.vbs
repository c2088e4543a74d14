' Removes every entry of the user's Path that contains the argument.
' First output line: 0 removed, then the removed entries (;-separated); 1 none holds it; else the error number with its description below.
Option Explicit
Dim shell, key, target, pathValue, entries, i, kept, removed
target = WScript.Arguments(0)
key = "HKCU\Environment\Path"
Set shell = CreateObject("WScript.Shell")
On Error Resume Next
pathValue = shell.RegRead(key)
If Err.Number <> 0 Then
	Err.Clear
	pathValue = ""
End If
entries = Split(pathValue, ";")
kept = ""
removed = ""
For i = 0 To UBound(entries)
	If InStr(1, entries(i), target, vbTextCompare) > 0 Then
		removed = removed & ";" & entries(i)
	Else
		kept = kept & ";" & entries(i)
	End If
Next
If removed = "" Then
	WScript.Echo "1"
	WScript.Quit
End If
shell.RegWrite key, Mid(kept, 2), "REG_EXPAND_SZ"
If Err.Number <> 0 Then
	WScript.Echo Err.Number
	WScript.Echo Err.Description
Else
	WScript.Echo "0"
	WScript.Echo Mid(removed, 2)
End If
