' Adds the argument to the user's Path unless an entry equal to it is there.
' First output line: 0 added, 1 already there, else the error number with its description below.
Option Explicit
Dim shell, key, target, pathValue, entries, i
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
For i = 0 To UBound(entries)
	If LCase(entries(i)) = LCase(target) Then
		WScript.Echo "1"
		WScript.Quit
	End If
Next
If pathValue <> "" And Right(pathValue, 1) <> ";" Then pathValue = pathValue & ";"
shell.RegWrite key, pathValue & target, "REG_EXPAND_SZ"
If Err.Number <> 0 Then
	WScript.Echo Err.Number
	WScript.Echo Err.Description
Else
	WScript.Echo "0"
End If
