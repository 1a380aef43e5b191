// The console's popup windows (index.jsp, application.jsp, conversation.jsp).

// Opens url in the window called name, of width x height pixels, with scroll bars when scroll is
// "yes"; pos "center" centres it on the screen, else it opens at left, top. Returns nothing, since
// the pages call it from javascript: links.
function NewWindow(url, name, width, height, scroll, pos, left, top)
{
	if(pos == "center")
	{
		left = (screen.width - width) / 2;
		top = (screen.height - height) / 2;
	}
	var win = window.open(url, name, "scrollbars=" + scroll + ",resizable=yes,width=" + width + ",height=" + height + ",top=" + top + ",left=" + left);
	if(win)
	{
		win.focus();
	}
}
